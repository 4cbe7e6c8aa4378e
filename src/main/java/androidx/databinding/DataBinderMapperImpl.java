package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by this name. It merges the app's mapper with the module mappers
 * that the app's mapper lists in collectDependencies. They are added by name, so that each is taken
 * when its class is in the build; a mapper added twice is kept once.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.fennovo.jizhang");
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper("com.fennovo.assets.manager.app");
    addMapper("com.fennovo.currency.app");
    addMapper("com.fennovo.invoice.helper");
    addMapper("com.fennovo.jizhang.common");
    addMapper("com.fennovo.mortgage.calculator.app");
    addMapper("com.fennovo.starclass");
  }
}
