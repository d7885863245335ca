/*
 * Shows a list of items as one-line rows. The caller supplies how to label an item and what to do
 * when it is tapped. submitList replaces the whole list and rebinds every row.
 */
package com.solvemex.solvemex.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvemex.solvemex.databinding.RowTextBinding

/** A list of one-line rows (row_text), each showing getName(item); a click hands the item on. */
class SimpleTextAdapter<T>(
    private val getName: (T) -> String,
    private val onClick: (T) -> Unit
) : RecyclerView.Adapter<SimpleTextAdapter.Holder>() {

    class Holder(val binding: RowTextBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<T> = emptyList()

    fun submitList(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(RowTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.txtRow.text = getName(item)
        // The listener is reset on each bind, so a recycled row hands on the item now at its
        // position, not an earlier one.
        holder.binding.root.setOnClickListener { onClick(item) }
    }
}
