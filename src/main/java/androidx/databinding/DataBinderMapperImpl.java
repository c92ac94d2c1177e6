package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates: delegates to the app's mapper, which brings in the
 * base adapters mapper through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new evlebex.com.br.gogame.DataBinderMapperImpl());
  }
}
