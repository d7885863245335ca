/*
 * Turns channel records into grid cards showing name, country, category and logo, and passes a
 * tapped card's record to the caller's onClick. submitList swaps in the whole list and redraws
 * every card. The isTv flag, set once in the constructor, decides each card's focusability and
 * background when the card is made.
 */
package com.solvemex.solvemex.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solvemex.solvemex.R
import com.solvemex.solvemex.data.ChannelItem
import com.solvemex.solvemex.databinding.ItemChannelBinding

/** The channel grid's cards (item_channel). On a TV (isTv) they take D-pad focus and show it. */
class ChannelAdapter(
    private val isTv: Boolean,
    private val onClick: (ChannelItem) -> Unit
) : RecyclerView.Adapter<ChannelAdapter.Holder>() {

    class Holder(val binding: ItemChannelBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<ChannelItem> = emptyList()

    fun submitList(list: List<ChannelItem>) {
        items = list
        /**
         * Nothing is diffed, so every visible card is rebound after each submit.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Cards take focus only on a TV; channel_focus_bg is the background that changes with
        // focus.
        binding.root.isFocusable = isTv
        binding.root.setBackgroundResource(if (isTv) R.drawable.channel_focus_bg else R.drawable.channel_card_bg)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val channel = items[position]
        holder.binding.txtName.text = channel.name.orEmpty()
        // A null country or category is dropped before joining, so MX with no category shows as
        // MX, and two nulls give an empty line.
        holder.binding.txtMeta.text = listOfNotNull(channel.country, channel.category).joinToString(" · ")
        // A null logoUrl or a failed load shows ic_placeholder. Loading into the same view again
        // replaces whatever that recycled view was showing.
        Glide.with(holder.binding.imgLogo)
            .load(channel.logoUrl)
            .placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.ic_placeholder)
            .into(holder.binding.imgLogo)
        // The listener is set again on each bind, so a recycled card opens the channel it shows
        // now.
        holder.binding.root.setOnClickListener { onClick(channel) }
    }
}
