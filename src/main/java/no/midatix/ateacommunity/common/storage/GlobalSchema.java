package no.midatix.ateacommunity.common.storage;

import no.midatix.ateacommunity.data.event.Event;
import no.midatix.ateacommunity.data.event.EventPosition;

/**
 * Realm schema for global realm
 */
@io.realm.annotations.RealmModule(
        allClasses = false,
        library = false,
        classes = {Event.class, EventPosition.class})
public class GlobalSchema {
}
