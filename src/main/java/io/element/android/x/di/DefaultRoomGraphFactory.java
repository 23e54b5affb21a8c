package io.element.android.x.di;

import io.element.android.libraries.matrix.api.room.JoinedRoom;

public final class DefaultRoomGraphFactory {

    private final io.element.android.x.di.SessionGraph sessionGraph;

    public DefaultRoomGraphFactory(io.element.android.x.di.SessionGraph sessionGraph) {

        this.sessionGraph = sessionGraph;
    }

    public final Object create(JoinedRoom room) {
        // A null room throws NullPointerException here, before the cast.
        room.getClass();
        // The cast requires an AppGraph$Impl$SessionGraphImpl, otherwise it throws
        // ClassCastException. The room is passed as both arguments.
        return ((AppGraph$Impl$SessionGraphImpl) sessionGraph).getRoomGraphFactory().create(room, room);
    }
}
