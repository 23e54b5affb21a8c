/*
 * One class serving two graph levels: built over an AppGraph.Impl it creates session graphs from a
 * Matrix client, and built over a SessionGraphImpl it creates room graphs. Which create call works
 * depends on the constructor used, since each create casts appGraph to the type it needs and
 * throws ClassCastException otherwise.
 */
package io.element.android.x.di;

import dev.zacsweers.metro.internal.Factory;
import dev.zacsweers.metro.internal.InstanceFactory;
import io.element.android.libraries.architecture.NodeFactoriesBindings;
import io.element.android.libraries.matrix.api.room.JoinedRoom;
import io.element.android.libraries.matrix.impl.RustMatrixClient;

public final class DefaultSessionGraphFactory {

    private final NodeFactoriesBindings appGraph;

    /**
     * Kind 1, the value MetroFactory passes, null-checks appGraph through getClass; any other kind
     * stores it unchecked.
     */
    public DefaultSessionGraphFactory(AppGraph.Impl appGraph, int kind) {
        switch (kind) {
            case 1:

                appGraph.getClass();
                this.appGraph = appGraph;
                break;
            default:

                this.appGraph = appGraph;
                break;
        }
    }

    public DefaultSessionGraphFactory(SessionGraphImpl appGraph) {
        appGraph.getClass();
        this.appGraph = appGraph;
    }

    public Object create(RustMatrixClient matrixClient) {
        // Goes back through the app graph to its own session-graph factory and uses that factory's
        // graph, not this one's, for the new session.
        DefaultSessionGraphFactory sessionGraphFactory = ((AppGraph.Impl) appGraph).getSessionGraphFactory();
        return new SessionGraphImpl((AppGraph.Impl) sessionGraphFactory.appGraph, matrixClient);
    }

    public RoomGraph create(JoinedRoom roomInfo, JoinedRoom room) {
        // Only roomInfo is null-checked; room is passed on as it is.
        roomInfo.getClass();
        return new RoomGraphImpl((SessionGraphImpl) appGraph, roomInfo, room);
    }

    /** Hands out the app graph's session-graph factory. */
    public static final class MetroFactory implements Factory<Object> {
        private final InstanceFactory<?> graph;

        public MetroFactory(InstanceFactory<?> graph) {
            this.graph = graph;
        }

        @Override
        public Object invoke() {
            return new DefaultSessionGraphFactory((AppGraph.Impl) graph.invoke(), 1);
        }
    }
}
