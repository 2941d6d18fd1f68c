/*
 * Keeps a growable circular FIFO buffer. addLast writes at tail and removeFirst reads at head,
 * both wrapping by masking with the power-of-two array size. The buffer doubles once tail catches
 * up with head.
 */
package app.queue

/**
 * 用一个Array和头尾指针花式实现增删操作
 */
internal open class ArrayQueue<T : Any> {
	private var elements = arrayOfNulls<Any>(16)
	var head = 0
	var tail = 0

	fun isEmpty(): Boolean = head == tail

	fun addLast(element: T) {
		elements[tail] = element
		// Masking works only because the size stays a power of two: with size 16, a tail of 15
		// wraps to 0.
		tail = tail + 1 and elements.size - 1
		if (tail == head) grow()
	}

	fun removeFirst(): T? {
		val head = head
		if (head == tail) return null
		val elements = elements
		val element = elements[head]
		elements[head] = null
		this.head = head + 1 and elements.size - 1
		@Suppress("UNCHECKED_CAST")
		return element as T
	}

	fun clear() {
		head = 0
		tail = 0
		elements = arrayOfNulls(elements.size)
	}

	fun grow() {
		val elements = elements
		val newElements = arrayOfNulls<Any>(elements.size shl 1)
		elements.copyInto(newElements, 0, head, elements.size)
		elements.copyInto(newElements, elements.size - head, 0, head)
		this.elements = newElements
		head = 0
		tail = elements.size
	}
}
