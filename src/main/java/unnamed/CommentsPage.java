/*
 * Holds one page of comments with the total page count as a value object; equality, hash and text
 * form all use both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class CommentsPage {
    public final ArrayList comments;

    public final int totalPages;

    public CommentsPage(ArrayList list1, int i) {
        this.comments = list1;
        this.totalPages = i;
    }

    @Override
    public boolean equals(Object object0) {
        if(this != object0) {
            if(object0 instanceof CommentsPage) {
                return this.comments.equals(((CommentsPage)object0).comments) ? this.totalPages == ((CommentsPage)object0).totalPages : false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Comments hash times 31 plus the page count, consistent with equals, which needs both
        // fields equal.
        return this.totalPages + this.comments.hashCode() * 0x1F;
    }

    @Override
    public String toString() {
        return "CommentsPage(comments=" + this.comments + ", totalPages=" + this.totalPages + ')';
    }
}
