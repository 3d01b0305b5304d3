/*
 * Factory that always builds a LibrariesHolder from the stored context, repository and token,
 * whatever class is requested.
 */
package unnamed;

import android.content.Context;

public final class ViewModelFactory implements ViewModelProviderFactory {
    public final Context context;
    public final DataRepository repository;
    public final NamedToken dataSource;

    public ViewModelFactory(Context context, DataRepository repository, NamedToken dataSource) {
        this.context = context;
        this.repository = repository;
        this.dataSource = dataSource;
    }

    @Override // unnamed.ViewModelProviderFactory
    public final BaseStore create(Class cls) {
        DataRepository dataRepository = this.repository;
        NamedToken namedToken = this.dataSource;
        return new LibrariesHolder(this.context, dataRepository, namedToken);
    }
}
