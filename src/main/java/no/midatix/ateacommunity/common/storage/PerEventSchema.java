package no.midatix.ateacommunity.common.storage;

import no.midatix.ateacommunity.data.exhibitor.Exhibitor;
import no.midatix.ateacommunity.data.lead.Lead;
import no.midatix.ateacommunity.data.program.Session;
import no.midatix.ateacommunity.data.program.Speaker;
import no.midatix.ateacommunity.data.program.Track;

/**
 * Realm schema for single event realm
 */
@io.realm.annotations.RealmModule(
        allClasses = false,
        library = false,
        classes = {Exhibitor.class, Session.class, Speaker.class, Track.class, Lead.class})
public class PerEventSchema {
}
