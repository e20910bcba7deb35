package androidx.databinding;

/**
 * Root mapper that DataBindingUtil instantiates in its static initialiser. The data-binding
 * compiler would generate it in the application module; no runtime AAR holds it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new jp.co.valvilio.readee.DataBinderMapperImpl());
    }
}
