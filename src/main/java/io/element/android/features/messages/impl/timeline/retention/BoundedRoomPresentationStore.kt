package io.element.android.features.messages.impl.timeline.retention

import java.io.Closeable
import java.util.IdentityHashMap
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Retains a small number of ordered room snapshots independently of a room source's transient lifecycle.
 *
 * Re-acquiring a room returns the latest complete snapshot published by its active or most recently retained
 * producer. Entries are evicted least-recently-used first and their producer is cancelled outside the critical section.
 * Each entry has a monotonic source-owned sequence; stale values for the same key are ignored, so an evicted job's
 * delayed callback cannot rollback a replacement. IDs must be unique and the producer must provide a complete selected
 * order. An entry that is leased or borrowed is never evicted. After [close], producers cannot publish snapshots.
 */
class BoundedRoomPresentationStore<K, R, T>(
    private val scope: CoroutineScope,
    private val keyOf: (R) -> K,
    private val itemId: (T) -> Any,
    private val destroy: (R) -> Unit,
    private val capacity: Int = 3,
    private val itemLimit: Int = 60
) : Closeable {
    private var closed = false
    private val lock = Any()
    private val entries = LinkedHashMap<K, Entry>()
    private val resources = IdentityHashMap<R, Resource>()

    init {
        require(capacity > 0 && itemLimit > 0)
        // Started undispatched so the watcher is already suspended when the constructor returns;
        // cancelling the scope then closes the store before the cancellation propagates.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            try {
                awaitCancellation()
            } catch (cancellation: Throwable) {
                close()
                throw cancellation
            }
        }
    }

    /** A reference to a room snapshot; closing it releases the reference. */
    class Lease<T>(val items: StateFlow<ImmutableList<T>>, private val release: () -> Unit) : Closeable {
        override fun close() = release()
    }

    class OwnerLease<R>(val resource: R, private val fork: () -> OwnerLease<R>, private val release: () -> Unit) : Closeable {
        fun retain(): OwnerLease<R> = fork()
        override fun close() = release()
    }

    internal inner class Resource(val value: R) {
        var borrowers = 0
        var retained = true
        var finished = false
        var ownerReleased = false
        lateinit var job: Job
    }

    internal inner class Entry(val key: K, val resource: Resource) {
        var references = 0
        val items = MutableStateFlow<ImmutableList<T>>(persistentListOf())
        /** Producer-assigned order token; an older value cannot replace a newer one. */
        var sequence = -1L
    }

    fun snapshot(resource: R) = synchronized(lock) { entries[keyOf(resource)]?.items?.value }

    fun borrow(key: K): OwnerLease<R>? = synchronized(lock) {
        // The scope check also covers a cancelled scope whose watcher has not run close yet.
        if (closed || scope.coroutineContext[Job]?.isActive == false) return null
        // Removing and reinserting moves the key to the end of insertion order, so the first
        // entries are the least recently used.
        val entry = entries.remove(key) ?: return null
        entries[key] = entry
        newOwnerLease(entry.resource)
    }

    private fun newOwnerLease(resource: Resource): OwnerLease<R> {
        // Callers hold the lock; every lease, including forks, counts as one borrower until
        // closed.
        resource.borrowers++
        var released = false
        return OwnerLease(resource.value, {
            synchronized(lock) {
                // A fork is refused after this lease is closed or once the resource has been
                // destroyed.
                check(!released && resources[resource.value] === resource)
                newOwnerLease(resource)
            }
        }) {
            val destroyed = mutableListOf<R>()
            synchronized(lock) {
                // Closing twice decrements the borrower count only once.
                if (!released) {
                    released = true
                    resource.borrowers--
                    disposeIfFinished(resource, destroyed)
                }
            }
            destroyed.forEach(destroy)
        }
    }

    /**
     * Starts or joins a producer. It receives a callback taking the key, an explicit sequence and the items, which
     * forwards to [publish]. It must publish complete selected snapshots.
     * Returns null once closed, when [resource] is already registered under another entry, or when the store is full
     * and no entry is free of leases and borrowers. The evicted entry's producer is cancelled.
     */
    fun acquire(
        resource: R,
        produce: suspend ((K, Long, List<T>) -> Unit) -> Unit
    ): Lease<T>? = acquireLazy(resource) { produce }

    fun acquireLazy(
        resource: R,
        createProducer: () -> suspend ((K, Long, List<T>) -> Unit) -> Unit
    ): Lease<T>? {
        val evicted = mutableListOf<Job>()
        val destroyed = mutableListOf<R>()
        val entry = synchronized(lock) {
            if (closed || scope.coroutineContext[Job]?.isActive == false) return null
            val key = keyOf(resource)
            entries.remove(key) ?: run {
                // The same resource instance, compared by identity, cannot back a second entry
                // while it is still registered, even under a new key.
                if (resources.containsKey(resource)) return null
                val victim = if (entries.size == capacity) {
                    // The victim is the least recently used entry with no leases and no borrowers;
                    // if none exists, nothing has been changed yet.
                    entries.values.firstOrNull { it.references == 0 && it.resource.borrowers == 0 } ?: return null
                } else null
                // The producer is created before the victim is retired, so a throwing factory
                // evicts nothing.
                val produce = createProducer()
                victim?.let {
                    entries.remove(it.key)
                    retire(it, evicted, destroyed)
                }
                val ownedResource = Resource(resource)
                val entry = Entry(key, ownedResource)
                resources[resource] = ownedResource
                // Lazy so the producer cannot run or publish while the lock is held; it starts
                // after the lock is released.
                ownedResource.job = scope.launch(start = CoroutineStart.LAZY) {
                    produce { publishedKey, sequence, items -> publish(entry, publishedKey, sequence, items) }
                }
                ownedResource.job.invokeOnCompletion { finished(entry) }
                entry
            }.also { entries[key] = it }.also { it.references++ }
        }
        // Cancellation and destroy callbacks run outside the lock.
        evicted.forEach { it.cancel() }
        destroyed.forEach(destroy)
        entry.resource.job.start()

        var released = false
        // The released flag makes closing the lease idempotent.
        return Lease(entry.items) { synchronized(lock) { if (!released) { released = true; entry.references-- } } }
    }

    /** Publishes a provider-complete selected snapshot, but only for the current key and a newer sequence. */
    internal fun publish(entry: Entry, key: K, sequence: Long, items: List<T>) {
        synchronized(lock) {
            // Identity with the current entry drops callbacks from evicted producers; with
            // sequence 5 applied, a later 5 or 4 is ignored.
            if (closed || scope.coroutineContext[Job]?.isActive == false ||
                entries[key] !== entry || entry.key != key || sequence <= entry.sequence
            ) return
            // With the default limit, a 100-item list publishes only its first 60 items.
            val selected = items.take(itemLimit)
            // Duplicate IDs drop the whole snapshot and leave the sequence unchanged.
            if (selected.map(itemId).distinct().size != selected.size) return
            entry.sequence = sequence
            entry.items.value = selected.toImmutableList()
        }
    }

    /**
     * Marks the owner of [resource] as released; the resource is destroyed once it is no longer retained, its producer
     * has finished and it has no borrowers. Returns false if [resource] is unknown.
     */
    fun releaseOwner(resource: R): Boolean {
        val destroyed = mutableListOf<R>()
        val released = synchronized(lock) {
            resources[resource]?.also {
                it.ownerReleased = true
                disposeIfFinished(it, destroyed)
            } != null
        }
        destroyed.forEach(destroy)
        return released
    }

    private fun finished(entry: Entry) {
        val destroyed = mutableListOf<R>()
        synchronized(lock) {
            entry.resource.finished = true
            // Only the current entry is removed, so an evicted producer finishing late cannot drop
            // its replacement.
            if (entries[entry.key] === entry) {
                entries.remove(entry.key)
                entry.items.value = persistentListOf()
                entry.resource.retained = false
            }
            disposeIfFinished(entry.resource, destroyed)
        }
        destroyed.forEach(destroy)
    }

    private fun retire(entry: Entry, cancel: MutableList<Job>, destroy: MutableList<R>) {
        entry.items.value = persistentListOf()
        entry.resource.retained = false
        cancel.add(entry.resource.job)
        disposeIfFinished(entry.resource, destroy)
    }

    private fun disposeIfFinished(resource: Resource, destroy: MutableList<R>) {
        // All four conditions must hold; removal from the map guarantees each resource is
        // destroyed at most once.
        if (!resource.retained && resource.finished && resource.ownerReleased && resource.borrowers == 0 &&
            resources.remove(resource.value) != null
        ) destroy.add(resource.value)
    }

    override fun close() {
        val cancel = mutableListOf<Job>()
        val destroy = mutableListOf<R>()
        synchronized(lock) {
            if (closed) return
            closed = true
            entries.values.forEach { retire(it, cancel, destroy) }
            entries.clear()
        }
        cancel.forEach { it.cancel() }
        destroy.forEach(this.destroy)
    }
}
