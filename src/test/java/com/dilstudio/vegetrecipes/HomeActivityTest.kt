/*
 * Robolectric tests that start HomeActivity, click a view on its first screen, and compare the
 * recipe names held by the list fragment then in the content area.
 */
package com.dilstudio.vegetrecipes

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.ListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    fun start() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    fun shown(click: HomeActivity.() -> View) = with(start()) {
        click().performClick()
        // Commits run asynchronously, so pending transactions are run first to make the list
        // fragment current before it is read.
        supportFragmentManager.executePendingTransactions()
        val list = (supportFragmentManager.findFragmentById(android.R.id.content) as ListFragment).listAdapter!!
        // Copying the adapter items gives assertEquals a plain list to compare with.
        List(list.count) { list.getItem(it) }
    }

    @Test fun searchCardListsAll() =
        assertEquals(HomeActivity.recipes.map { it.name }, shown { findViewById(R.id.searchButton) })

    @Test fun mealCardListsItsMeal() =
        assertEquals(listOf("Salad"), shown { findViewById(R.id.lunchButton) })

    @Test fun categoryRowListsItsCategory() =
        assertEquals(listOf("Salad"), shown { findViewById<ViewGroup>(R.id.categoryLayout).getChildAt(1) })

    @Test fun shortIdsHideMealCards() {
        val recipes = HomeActivity.recipes
        // The swap happens before the activity is built, and the original list is restored before
        // asserting so other tests see it.
        HomeActivity.recipes = listOf(Recipe(1, "Tea", 0))
        val dinner = start().findViewById<View>(R.id.dinnerButton)
        HomeActivity.recipes = recipes
        assertEquals(View.GONE, dinner.visibility)
    }
}
