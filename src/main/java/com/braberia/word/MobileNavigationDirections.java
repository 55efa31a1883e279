/*
 * Builds argument-free NavDirections for four global navigation actions; each factory wraps one
 * action id in a new ActionOnlyNavDirections on every call.
 */
package com.braberia.word;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class MobileNavigationDirections {
  /**
   * The private constructor blocks instances from outside, so all access goes through the static
   * factories.
   */
  private MobileNavigationDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalPayFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_payFragment);
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_loginFragment);
  }

  @NonNull
  public static NavDirections actionGlobalActiveFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_activeFragment);
  }

  @NonNull
  public static NavDirections actionGlobalPolicyFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_policyFragment);
  }
}
