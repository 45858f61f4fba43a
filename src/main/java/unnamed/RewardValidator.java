/*
 * Checks the arguments of a rewarded-ad callback, requiring reward and adInfo to be non-null; the
 * ad argument is not checked.
 */
package unnamed;

import com.ironsource.kl;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;

public abstract class RewardValidator {
    public static void checkRewardedAdArgs(kl ad, LevelPlayReward reward, LevelPlayAdInfo adInfo) {
        ParameterChecks.checkParameterNotNull(reward, "reward");
        ParameterChecks.checkParameterNotNull(adInfo, "adInfo");
    }
}
