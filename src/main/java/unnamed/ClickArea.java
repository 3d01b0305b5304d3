/*
 * Holds a click target as a center point, a spread around it and an optional seed, with
 * value-style equality, hashing and text output. The no-argument constructor fills in shared
 * default points and no seed.
 */
package unnamed;

import android.graphics.PointF;
import kotlin.jvm.internal.Intrinsics;

public final class ClickArea
{
    public	final	PointF	center;
    public	final	PointF	spread;
    public	final	Long	seed;

    /**
     * Runs when the class loads and assigns the two static fields declared at the bottom, so both
     * are set before any constructor can read them.
     */
    static
    {
        DEFAULT_CENTER  = new PointF( 0.5f, 0.5f );
        DEFAULT_SPREAD  = new PointF( 0.1f, 0.1f );
    }

    /**
     * Every instance built this way shares the same two default PointF objects, and its seed is
     * null.
     */
    public ClickArea() { this( DEFAULT_CENTER, DEFAULT_SPREAD, null ); }
    
    public ClickArea( final PointF center, final PointF spread, final Long seed )
    {
        super();
        this.center = center;
        this.spread = spread;
        this.seed   = seed;
    }
    //Object
    @Override
    public	boolean	equals( final Object o )
    {
        if ( this == o )
        {
            return	true;
        }
        if ( !( o instanceof ClickArea ) )
        {
            return	false;
        }
        final	ClickArea	clickArea	= ( ClickArea )o;

        // Intrinsics.areEqual compares with equals and treats two nulls as equal, so each field
        // can be compared without a null check.
        if ( !Intrinsics.areEqual( center, clickArea.center ) )
        {
            return	false;
        }
        if ( !Intrinsics.areEqual( spread, clickArea.spread ) )
        {
            return	false;
        }
        if ( !Intrinsics.areEqual( seed,   clickArea.seed   ) )
        {
            return	false;
        }
        return	true;
    }

    @Override
    public	int hashCode()
    {
        int result	= center.hashCode();
        result = 31 * result + spread.hashCode();

        // A null seed adds 0. Two areas with equal points, one with seed null and one with a seed
        // whose hash is 0, get the same hash but are still unequal.
        return result * 31 + ( seed == null ? 0 : seed.hashCode() );
    }

    @Override
    public	String toString()
    {
        return	"ClickArea(center="	+ center
        +   ", spread="   + spread
        +   ", seed="     + seed
        +	")";
    }

    public static final PointF	DEFAULT_CENTER;
    public static final PointF	DEFAULT_SPREAD;
}
