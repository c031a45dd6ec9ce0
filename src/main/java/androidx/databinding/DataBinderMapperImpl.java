/*
 * Merges one mapper, the one in the app's own package, into the runtime's lookup for binding
 * classes.
 */
package androidx.databinding;

/**
 * The merged mapper DataBindingUtil loads by this name (normally generated): the app's mapper,
 * which brings in its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.selnedex.horrorfacemaker.DataBinderMapperImpl());
    }
}
