// Stand-in for BRV (com.drake.brv): a RecyclerView.Adapter that binds a list of models to item
// layouts chosen by the model's type (addType<M>(layout); interfaces match any implementing model).
// Each row's view type is its layout id. Rows get click listeners for the ids given to onClick; a
// model that is an ItemBind binds its own row, onBind/onPayload/onCreate blocks run for every row.
// getBinding<B>() binds the row with the *Binding class's static bind(View) found by reflection.
// setDifferModels swaps the list through DiffUtil with itemDifferCallback; itemTouchHelper attaches
// to the RecyclerView.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.item.ItemAttached
import com.drake.brv.item.ItemBind
import com.drake.brv.listener.ItemDifferCallback
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    var rv: RecyclerView? = null
        private set

    /** Class models: the type's class must be the model's own class. */
    val typePool = mutableMapOf<KType, Any.(Int) -> Int>()

    /** Interface (or super type) models: any model that is an instance of the type. */
    val interfacePool = mutableMapOf<KType, Any.(Int) -> Int>()

    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onPayload: (BindingViewHolder.(List<Any>) -> Unit)? = null
    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()

    private var _data: MutableList<Any?> = ArrayList()

    var itemDifferCallback: ItemDifferCallback = ItemDifferCallback.DEFAULT

    var itemTouchHelper: ItemTouchHelper? = null
        set(value) {
            field?.attachToRecyclerView(null)
            field = value
            rv?.let { value?.attachToRecyclerView(it) }
        }

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        if (M::class.java.isInterface) {
            interfacePool[typeOf<M>()] = { layout }
        } else {
            typePool[typeOf<M>()] = { layout }
        }
    }

    inline fun <reified M> addType(noinline block: Any.(Int) -> Int) {
        if (M::class.java.isInterface) {
            interfacePool[typeOf<M>()] = block
        } else {
            typePool[typeOf<M>()] = block
        }
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onPayload(block: BindingViewHolder.(model: List<Any>) -> Unit) {
        onPayload = block
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    /** Clicks on the views with these ids (the row itself when it has the id) run block. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = block
    }

    infix fun Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = block
    }

    var models: List<Any?>?
        get() = _data
        set(value) {
            _data = if (value == null) ArrayList() else ArrayList(value)
            notifyDataSetChanged()
        }

    /** The adapter's own model list; changes to it need a notify call. */
    val mutable: ArrayList<Any?>
        get() {
            if (_data !is ArrayList) _data = ArrayList(_data)
            return _data as ArrayList<Any?>
        }

    val modelCount: Int get() = _data.size

    fun addModels(models: List<Any?>?, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val list = mutable
        val at = if (index < 0 || index > list.size) list.size else index
        list.addAll(at, models)
        notifyItemRangeInserted(at, models.size)
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = _data[position] as M

    @Suppress("UNCHECKED_CAST")
    fun <M> getModelOrNull(position: Int): M? = _data.getOrNull(position) as? M

    fun setDifferModels(newModels: List<Any?>?, detectMoves: Boolean = true, commitCallback: Runnable? = null) {
        val oldModels = _data
        val newList: MutableList<Any?> = if (newModels == null) ArrayList() else ArrayList(newModels)
        val differ = itemDifferCallback
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldModels.size
            override fun getNewListSize() = newList.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val o = oldModels[oldItemPosition]
                val n = newList[newItemPosition]
                if (o == null || n == null) return o == n
                return differ.areItemsTheSame(o, n)
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val o = oldModels[oldItemPosition]
                val n = newList[newItemPosition]
                if (o == null || n == null) return o == n
                return differ.areContentsTheSame(o, n)
            }

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                val o = oldModels[oldItemPosition] ?: return null
                val n = newList[newItemPosition] ?: return null
                return differ.getChangePayload(o, n)
            }
        }, detectMoves)
        _data = newList
        result.dispatchUpdatesTo(this)
        commitCallback?.run()
    }

    override fun getItemCount(): Int = _data.size

    override fun getItemViewType(position: Int): Int {
        val model = _data[position]
            ?: throw IllegalStateException("BindingAdapter: null model at $position")
        val modelClass = model.javaClass
        for ((type, block) in typePool) {
            if ((type.classifier as? KClass<*>)?.java == modelClass) return model.block(position)
        }
        for ((type, block) in interfacePool) {
            if ((type.classifier as? KClass<*>)?.java?.isInstance(model) == true) return model.block(position)
        }
        throw IllegalStateException("Please add item model type : addType<${modelClass.name}>(R.layout.item)")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(itemView)
        for ((id, block) in clickListeners) {
            val view = itemView.findViewById<View>(id) ?: continue
            // Each tap runs the block at once in this stub, while BRV's adapter throttles taps
            // registered through onClick and leaves only onFastClick unthrottled.
            view.setOnClickListener { holder.block(id) }
        }
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(_data[position])
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        val payload = onPayload
        if (payloads.isNotEmpty() && payload != null) {
            holder.setModel(_data[position])
            holder.payload(payloads)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        (holder.getModelOrNull<Any>() as? ItemAttached)?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
        (holder.getModelOrNull<Any>() as? ItemAttached)?.onViewDetachedFromWindow(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rv = recyclerView
        itemTouchHelper?.attachToRecyclerView(recyclerView)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter = this@BindingAdapter
        private var _model: Any? = null

        /** The row's binding once getBinding (or the model) has made one. */
        var viewBinding: ViewBinding? = null

        /** Position of the model in the adapter's list. */
        val modelPosition: Int get() = layoutPosition

        internal fun setModel(model: Any?) {
            _model = model
        }

        /**
         * BRV also passes the model to a data-binding row's binding as the variable set in
         * BRV.modelId before onBind runs; this stub binds only through ItemBind and the onBind
         * block.
         */
        internal fun bind(model: Any?) {
            _model = model
            if (model is ItemBind) model.onBind(this)
            onBind?.invoke(this)
        }

        internal fun payload(payloads: List<Any>) {
            onPayload?.invoke(this, payloads)
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _model as M

        @Suppress("UNCHECKED_CAST")
        fun <M> getModelOrNull(): M? = _model as? M

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)

        inline fun <reified B : ViewBinding> getBinding(): B {
            val current = viewBinding
            if (current is B) return current
            val method = B::class.java.getMethod("bind", View::class.java)
            val binding = method.invoke(null, itemView) as B
            viewBinding = binding
            return binding
        }
    }
}
