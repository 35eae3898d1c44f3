// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served):
// the application-level mapper the build tools would generate. It joins the module mappers of the
// app (each module's own DataBinderMapperImpl and, through collectDependencies, the libraries').
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.garrilix.b_walk_jxjb.DataBinderMapperImpl");
        addMapper("com.garrilix.answer.DataBinderMapperImpl");
        addMapper("com.garrilix.walk.DataBinderMapperImpl");
        addMapper("com.garrilix.common.DataBinderMapperImpl");
        addMapper("com.example.library_mvvm.DataBinderMapperImpl");
    }
}
