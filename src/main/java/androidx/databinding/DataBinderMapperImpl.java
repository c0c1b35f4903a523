/*
 * Builds the root mapper by registering the app-level DataBinderMapperImpl once in its
 * constructor, so every binding lookup passes through it.
 */
package androidx.databinding;

/**
 * The root mapper the data-binding compiler generates for every app: DataBindingUtil creates it and it hands on to the
 * app's own mapper (which brings in the library mappers through collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evlaro.android.DataBinderMapperImpl());
    }
}
