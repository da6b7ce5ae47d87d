package androidx.databinding;

/**
 * The app's data-binding mapper (what data binding would generate): it asks each module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evnedor.wxhn.newslist.DataBinderMapperImpl());
    }
}
