package androidx.databinding;

/**
 * The app's data binding mapper, which DataBindingUtil instantiates by name: the modules' mappers
 * (what the data binding compiler would generate).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.com.elrotor.mobile.xhnmedia.DataBinderMapperImpl());
    }
}
