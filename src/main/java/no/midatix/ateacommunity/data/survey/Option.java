/*
 * Lists the three ratings a survey answer can carry.
 */
package no.midatix.ateacommunity.data.survey;

public enum Option {
    positive,
    negative,
    neutral
}
