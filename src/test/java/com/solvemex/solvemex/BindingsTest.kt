/*
 * Checks under Robolectric that each generated view binding can inflate its layout in the app
 * theme, by reading back the id of one named view from each binding.
 */
package com.solvemex.solvemex

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.solvemex.solvemex.databinding.ActivityMainBinding
import com.solvemex.solvemex.databinding.ItemChannelBinding
import com.solvemex.solvemex.databinding.ItemFilterBinding
import com.solvemex.solvemex.databinding.RowChannelBinding
import com.solvemex.solvemex.databinding.RowFilterItemBinding
import com.solvemex.solvemex.databinding.RowTextBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /** Each binding throws when its layout lacks a view, or holds it under another type. */
    @Test
    fun eachBindingInflatesItsLayout() {
        // The inflater wraps the application in Theme_SolveMex, so layouts that use theme
        // attributes resolve as they do in the app.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_SolveMex))
        // Only the id is compared; the real check is that inflate and the binding's view lookups
        // finish without throwing.
        assertEquals(R.id.root, ActivityMainBinding.inflate(inflater).root.id)
        assertEquals(R.id.txtName, ItemChannelBinding.inflate(inflater).txtName.id)
        assertEquals(R.id.txtTitle, ItemFilterBinding.inflate(inflater).txtTitle.id)
        assertEquals(R.id.imgLogo, RowChannelBinding.inflate(inflater).imgLogo.id)
        assertEquals(R.id.txtTitle, RowFilterItemBinding.inflate(inflater).txtTitle.id)
        assertEquals(R.id.txtRow, RowTextBinding.inflate(inflater).txtRow.id)
    }
}
