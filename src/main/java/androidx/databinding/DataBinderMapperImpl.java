/*
 * The constructor's single addMapper call is the whole setup; every lookup then searches what it
 * merged.
 */
package androidx.databinding;

/** The app's mapper, which DataBindingUtil loads: the splash module's mapper and all it depends on. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garrilix.splash.DataBinderMapperImpl());
  }
}
