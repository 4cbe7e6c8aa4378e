package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by this name. It merges the app's mapper with the mappers
 * that mapper lists in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fennovo.jizhang.DataBinderMapperImpl());
  }
}
