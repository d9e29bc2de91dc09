package androidx.databinding;

/**
 * Instantiated by DataBindingUtil; hands every lookup to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.solvotec.patient.deliverypartner.DataBinderMapperImpl());
  }
}
