package unnamed;

import android.adservices.common.FrequencyCapFilters;

/**
 * Helper factory for {@link FrequencyCapFilters.Builder}.
 */
public abstract class FrequencyCapFiltersFactory {

  /**
   * Returns a {@link FrequencyCapFilters.Builder}.
   */
  public static FrequencyCapFilters.Builder newBuilder() {
    return new FrequencyCapFilters.Builder();
  }
}
