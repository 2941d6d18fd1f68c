/*
 * Wraps a LockFreeQueueCore whose reference is swapped atomically. The first core has capacity 8
 * and the singleConsumer flag. offer, close and removeFirstOrNull act on the current core. When
 * that core refuses, they compare-and-set the field from it to cur.next() and retry.
 */
package app.queue

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class LockFreeQueue<E : Any>(singleConsumer: Boolean) {
	@Volatile
	private var _cur = LockFreeQueueCore<E>(8, singleConsumer)

	/**
	 * [offer] 无锁添加元素到队列。添加成功返回 `true`，队列已关闭返回 `false`。
	 */
	fun offer(element: E): Boolean {
		while (true) { // lock-free loop on cur core
			val cur = this._cur
			when (cur.offer(element)) {
				// 添加成功
				0 -> return true
				// 当前核心已冻结，切换到下一个核心
				1 -> UPDATER.compareAndSet(this, cur, cur.next())
				// 队列已关闭
				2 -> return false
			}
		}
	}

	/**
	 * [close] 关闭队列。
	 */
	fun close() {
		while (true) {
			val cur = this._cur
			if (cur.close()) return
			UPDATER.compareAndSet(this, cur, cur.next())
		}
	}

	val size: Int get() = _cur.size

	val isClosed: Boolean get() = _cur.isClosed()

	val isFull: Boolean get() = _cur.isFull()

	fun <R> map(transform: (E) -> R): List<R> =
		_cur.map(transform)

	@Suppress("UNCHECKED_CAST")
	fun removeFirstOrNull(): E? {
		while (true) { // lock-free loop on cur core
			val cur = this._cur // read current reference
			when (val result = cur.removeFirstOrNull()) {
				LockFreeQueueCore.REMOVE_FROZEN -> {
					// A failed compareAndSet means another thread already moved _cur forward; the
					// loop just rereads it.
					UPDATER.compareAndSet(this, cur, cur.next())
				}

				else -> return result as E?
			}
		}
	}

	companion object {
		/**
		 * The updater finds the volatile _cur field by name, so renaming that field breaks
		 * companion initialization.
		 */
		@JvmField
		val UPDATER: AtomicReferenceFieldUpdater<LockFreeQueue<*>, LockFreeQueueCore<*>> =
			AtomicReferenceFieldUpdater.newUpdater(
				LockFreeQueue::class.java,
				LockFreeQueueCore::class.java,
				"_cur"
			) as AtomicReferenceFieldUpdater<LockFreeQueue<*>, LockFreeQueueCore<*>>
	}
}
