/*
 * Immutable value object for one Championat account link, holding five final fields set once in
 * the constructor. equals, hashCode and toString are all built from those same five fields, so
 * instances behave as set elements in AccountProfile.championatProfiles. Inherited AccountProfile
 * fields play no part in any of the three methods.
 */
package ru.rambler.id.client.model.external;

import kotlin.jvm.internal.Intrinsics;

public final class ChampionatProfile extends AccountProfile {

  public ChampionatProfile(
      String accountChampionatId, String accountChampionatType,
      long championatCreationTime, String passwordChampionatType,
      String providerChampionat) {
    this.accountChampionatId = accountChampionatId;
    this.accountChampionatType = accountChampionatType;
    this.championatCreationTime = championatCreationTime;
    this.passwordChampionatType = passwordChampionatType;
    this.providerChampionat = providerChampionat;
  }

  @Override
  public String toString() {
    return "ChampionatProfile(accountChampionatId="
        + accountChampionatId
        + ", accountChampionatType="
        + accountChampionatType
        + ", championatCreationTime="
        + championatCreationTime
        + ", passwordChampionatType="
        + passwordChampionatType
        + ", providerChampionat="
        + providerChampionat
        + ")";
  }

  /**
   * The same reference returns true at once; null or any other type fails the instanceof test and
   * returns false.
   */
  @Override public boolean equals(Object o) {
    if (this != o) {
      if (!(o instanceof ChampionatProfile)) return false;
      ChampionatProfile that = (ChampionatProfile) o;
      // String fields are compared with Intrinsics.areEqual and the long field with ==.
      return Intrinsics.areEqual(accountChampionatId, that.accountChampionatId) && Intrinsics.areEqual(accountChampionatType,
          that.accountChampionatType)
          && championatCreationTime == that.championatCreationTime
          && Intrinsics.areEqual(passwordChampionatType, that.passwordChampionatType)
          && Intrinsics.areEqual(providerChampionat, that.providerChampionat);
    }
    return true;
  }

  /**
   * Uses the usual fold with a multiplier of 31, where a null string adds 0. The long is reduced
   * to an int by XOR of its high and low halves; for example, 0x1_0000_0002 gives 1 ^ 2 = 3.
   */
  @Override public int hashCode() {
    return ((((((accountChampionatId != null ? accountChampionatId.hashCode() : 0) * 31
            + (accountChampionatType != null ? accountChampionatType.hashCode() : 0))
        * 31 + (int) (championatCreationTime ^ (championatCreationTime >>> 32))) * 31
        + (passwordChampionatType != null ? passwordChampionatType.hashCode() : 0)) * 31)
        + (providerChampionat != null ? providerChampionat.hashCode() : 0));
  }

  private final String accountChampionatId;
  private final String accountChampionatType;
  private final long championatCreationTime;
  private final String passwordChampionatType;
  private final String providerChampionat;
}
