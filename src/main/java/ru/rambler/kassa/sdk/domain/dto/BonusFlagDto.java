/*
 * Declares no fields, so deserializing JSON into it keeps no data at all.
 */
package ru.rambler.kassa.sdk.domain.dto;

public class BonusFlagDto {
}
