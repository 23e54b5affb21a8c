package io.element.android.x.di;

import dev.zacsweers.metro.internal.Factory;
import dev.zacsweers.metro.internal.InstanceFactory;
import io.element.android.libraries.matrix.api.room.JoinedRoom;

public final class DefaultRoomGraphFactory {

    private final io.element.android.x.di.SessionGraph sessionGraph;

    public DefaultRoomGraphFactory(io.element.android.x.di.SessionGraph sessionGraph) {

        this.sessionGraph = sessionGraph;
    }

    public final Object create(JoinedRoom room) {
        // A null room throws NullPointerException here, before the cast.
        room.getClass();
        // The cast requires a SessionGraphImpl, otherwise it throws
        // ClassCastException. The room is passed as both arguments.
        return ((SessionGraphImpl) sessionGraph).getRoomGraphFactory().create(room, room);
    }

    /** Hands out the room-graph factory of one session graph. */
    public static final class MetroFactory implements Factory<Object> {
        private final InstanceFactory<?> sessionGraph;

        public MetroFactory(InstanceFactory<?> sessionGraph) {
            this.sessionGraph = sessionGraph;
        }

        @Override
        public Object invoke() {
            return new DefaultRoomGraphFactory((SessionGraph) sessionGraph.invoke());
        }
    }
}
