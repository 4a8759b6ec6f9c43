/*
 * Empty base pairing a value type with its transfer type; it declares no methods.
 */
package ru.rambler.buyticket.data.mapper;

public abstract class Mapper<VO, DTO> {
}
