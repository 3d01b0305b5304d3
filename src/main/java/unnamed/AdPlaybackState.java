/*
 * Wraps an array of ad groups and resolves a negative group index to a shared placeholder group
 * that the static block builds once. Equality and hashing use the group count and the groups
 * compared element by element. toString renders each ad as a one-letter state code followed by its
 * duration.
 */
package unnamed;

import java.util.Arrays;

/** Holds the ad groups of a playback together with the state and duration of each ad. */
public final class AdPlaybackState {
  public static final AdPlaybackState EMPTY = new AdPlaybackState(new AdGroup[0]);
  public static final AdGroup PLACEHOLDER_GROUP;
  /** The number of ad groups. */
  public final int adGroupCount;
  /** The ad groups. */
  public final AdGroup[] adGroups;

  static {
    // The base group holds no ads, so every array copied from it below is empty.
    AdGroup adGroup = new AdGroup(-1, -1, new int[0], new AdMediaItem[0], new long[0], new String[0]);
    // Cache a placeholder of the ad group.
    int[] states = adGroup.states;
    int placeholderStatesCount = states.length;
    int[] placeholderStates = Arrays.copyOf(states, placeholderStatesCount);
    Arrays.fill(placeholderStates, placeholderStatesCount, placeholderStatesCount, 0);
    long[] durations = adGroup.durationsUs;
    int placeholderDurationsCount = durations.length;
    long[] placeholderDurationsUs = Arrays.copyOf(durations, placeholderDurationsCount);
    Arrays.fill(
        placeholderDurationsUs,
        placeholderDurationsCount,
        placeholderDurationsCount,
        -9223372036854775807L);
    String[] placeholderUris = Arrays.copyOf(adGroup.uris, 0);
    // The placeholder passes 0 where the base group passed -1, keeps the base group's count, and
    // takes the copied empty arrays.
    PLACEHOLDER_GROUP =
        new AdGroup(
            0,
            adGroup.count,
            placeholderStates,
            Arrays.copyOf(adGroup.mediaItems, 0),
            placeholderDurationsUs,
            placeholderUris);
    TextUtil.intToKey(1);
    TextUtil.intToKey(2);
    TextUtil.intToKey(3);
    TextUtil.intToKey(4);
  }


  /**
   * The caller's array is stored as is, so later writes to its elements show through adGroups.
   */
  public AdPlaybackState(AdGroup[] adGroups) {
    this.adGroupCount = adGroups.length;
    this.adGroups = adGroups;

  }

  /** Returns the ad group with the specified index, or the placeholder group for a negative index. */
  public final AdGroup getAdGroup(int adGroupIndex) {
    // A non-negative index past the end throws ArrayIndexOutOfBoundsException, while -1 returns
    // PLACEHOLDER_GROUP.
    return adGroupIndex < 0 ? PLACEHOLDER_GROUP : adGroups[adGroupIndex];
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AdPlaybackState other = (AdPlaybackState) o;
    // Arrays.equals compares the groups pairwise with AdGroup.equals, so groups held in distinct
    // but equal arrays still match.
    return adGroupCount == other.adGroupCount
        && Arrays.equals(adGroups, other.adGroups);
  }

  @Override
  public int hashCode() {
    // The count is mixed through HashMath.fold, then Arrays.hashCode of the groups is added,
    // covering the same two fields that equals compares.
    int result = HashMath.fold(adGroupCount, 29791, 1, 961);
    return Arrays.hashCode(adGroups) + result;
  }



  @Override
  public String toString() {
    // The ads id, resume position and group times are printed as fixed text; only the states and
    // durations vary.
    StringBuilder result = new StringBuilder("AdPlaybackState(adsId=null, adResumePositionUs=0, adGroups=[");
    for (int i = 0; i < adGroups.length; i++) {
      result.append("adGroup(timeUs=0, ads=[");
      AdGroup adGroup = adGroups[i];
      for (int j = 0; j < adGroup.states.length; j++) {
        result.append("ad(state=");
        // State codes 0 to 4 map to _, R, S, P and !, and any other code prints ?; for example,
        // states {1, 3} with durations {5000, 7000} give ad(state=R, durationUs=5000), ad(state=P,
        // durationUs=7000).
        switch (adGroup.states[j]) {
          case 0:
            result.append('_');
            break;
          case 1:
            result.append('R');
            break;
          case 2:
            result.append('S');
            break;
          case 3:
            result.append('P');
            break;
          case 4:
            result.append('!');
            break;
          default:
            result.append('?');
            break;
        }
        result.append(", durationUs=");
        // durationsUs is read with the same index as states, so it must be at least as long as
        // states or this line throws.
        result.append(adGroup.durationsUs[j]);
        result.append(')');
        // Separators go only between entries, never after the last one.
        if (j < adGroup.states.length - 1) {
          result.append(", ");
        }
      }
      result.append("])");
      if (i < adGroups.length - 1) {
        result.append(", ");
      }
    }
    result.append("])");
    return result.toString();
  }
}
