package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name; it merges the app module's mapper
 * (which brings the base adapters' mapper along as its dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.braberia.word.DataBinderMapperImpl());
  }
}
