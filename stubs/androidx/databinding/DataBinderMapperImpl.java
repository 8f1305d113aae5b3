// Stands in for the app's generated androidx.databinding.DataBinderMapperImpl (written by the data-binding
// compiler, which this build does not run): merges the app module's mapper with the feature modules' and
// libraries' mappers. Each is found by its package, so a module whose mapper is not in the build yet is
// skipped; the app mapper's collectDependencies brings in the same mappers once it is in.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.galmera.signature");
        addMapper("com.example.module_home");
        addMapper("com.example.module_contract");
        addMapper("com.example.module_message");
        addMapper("com.example.module_my");
        addMapper("com.example.module_provider");
        addMapper("me.goldze.mvvmhabit");
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper("me.tatarka.bindingcollectionadapter2");
        addMapper("me.tatarka.bindingcollectionadapter2.recyclerview");
    }
}
