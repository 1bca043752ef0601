/*
 * Represents one leads-list row as a ticket, a group label or a lead. Each constructor fills one
 * field and nulls the other two, and LeadViewHolder.bind picks the first non-null one in that
 * order.
 */
package no.midatix.ateacommunity.leads.adapter;

import no.midatix.ateacommunity.data.lead.Lead;
import no.midatix.ateacommunity.data.ticket.Ticket;

public class Item {
    public final Ticket ticket;
    public final String groupLabel;
    public final Lead lead;

    public Item(Ticket ticket) {
        this.ticket = ticket;
        this.groupLabel = null;
        this.lead = null;
    }

    public Item(String groupLabel) {
        this.ticket = null;
        this.groupLabel = groupLabel;
        this.lead = null;
    }

    public Item(Lead lead) {
        this.ticket = null;
        this.groupLabel = null;
        this.lead = lead;
    }

}
