// Stand-in for the app-level mapper that the data-binding compiler generates into androidx.databinding (not
// in the tree): it merges the app's root mapper, com.naver.series.DataBinderMapperImpl, and through it every
// module mapper that one lists. The root mapper is named, not referenced, so stubs/ compiles without the app.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.naver.series.DataBinderMapperImpl");
    }
}
