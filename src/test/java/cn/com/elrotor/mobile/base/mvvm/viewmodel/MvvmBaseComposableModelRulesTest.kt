/*
 * Checks the list rules of MvvmBaseComposableModel through PagesViewModel, whose model answers
 * each load with the next queued answer. Each test queues answers, starts a load through
 * loadNextPage, refresh or onResume, waits with settled(), and then checks dataList and
 * composableStatusLiveData. Because PagesModel polls until an answer is queued, a load started
 * with an empty queue stays in flight.
 */
package cn.com.elrotor.mobile.base.mvvm.viewmodel

import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import java.util.concurrent.ConcurrentLinkedQueue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
class MvvmBaseComposableModelRulesTest {

    /**
     * Names in display order, for comparing whole lists in assertions.
     */
    private fun PagesViewModel.names() = dataList.map { it.name }

    /** Waits until the model's load has ended and its result has come back. */
    private fun PagesViewModel.settled() = waitFor { pagesModel?.isLoading == false }

    @Test
    fun pagesAppendAndAFirstPageReplaces() {
        val a = Item("a"); val b = Item("b"); val c = Item("c")
        val vm = PagesViewModel(listOf(a, b))
        vm.settled()
        assertEquals(ViewStatus.SHOW_CONTENT, vm.composableStatusLiveData.value)
        assertEquals(listOf("a", "b"), vm.names())

        // Two answers queued at once, a page holding c and then an empty page, used in order by
        // the next two loads.
        vm.queue(listOf(c), emptyList<Item>())
        vm.loadNextPage(); vm.settled()
        vm.loadNextPage(); vm.settled()   // an empty later page keeps what is shown
        assertEquals(listOf("a", "b", "c"), vm.names())
        // Positions are numbered over the whole list: c, appended third, gets index 2.
        assertEquals(listOf(0, 1, 2), vm.dataList.map { it.positionInLazyColumn.value })

        vm.queue(listOf(Item("d")))
        // A refresh loads a first page, which replaces a, b and c with d instead of appending it.
        vm.refresh(); vm.settled()
        assertEquals(listOf("d"), vm.names())

        vm.queue(emptyList<Item>())
        vm.refresh(); vm.settled()
        assertEquals(emptyList<String>(), vm.names())
        // An empty first page, unlike an empty later page, clears the list and sets EMPTY.
        assertEquals(ViewStatus.EMPTY, vm.composableStatusLiveData.value)
    }

    @Test
    fun failuresAndResume() {
        // A String answer fails the load: PagesModel wraps it as the message of a
        // ResponseThrowable with code 500.
        val vm = PagesViewModel("服务器开小差了")
        vm.settled()
        assertEquals(ViewStatus.REFRESH_ERROR, vm.composableStatusLiveData.value)
        assertEquals("服务器开小差了", vm.errorMessage)

        // resuming on an empty list loads again
        vm.queue(listOf(Item("a")), "加载更多失败")
        vm.onResume(); vm.settled()
        assertEquals(listOf("a"), vm.names())
        assertEquals(ViewStatus.SHOW_CONTENT, vm.composableStatusLiveData.value)

        // the load-more answer fails: the item stays, the status tells it
        vm.loadNextPage(); vm.settled()
        assertEquals(ViewStatus.LOAD_MORE_FAILED, vm.composableStatusLiveData.value)
        assertEquals("加载更多失败", vm.errorMessage)
        assertEquals(listOf("a"), vm.names())

        // resuming with items shown brings the content back without loading
        vm.onResume()
        // There is no settled() here. The status must change without a load, and with an empty
        // queue any load would stay waiting.
        assertEquals(ViewStatus.SHOW_CONTENT, vm.composableStatusLiveData.value)
    }

    @Test
    fun removingAnItemKeepsTheRestForLaterPages() {
        val b = Item("b")
        val vm = PagesViewModel(listOf(Item("a"), b, Item("c")))
        vm.settled()
        // Removing b takes effect in the shown list at once, without a load.
        vm.removeBaseViewModel(b)
        assertEquals(listOf("a", "c"), vm.names())

        vm.queue(listOf(Item("d")))
        vm.loadNextPage(); vm.settled()
        // The next page is appended after the remaining items, and b does not come back.
        assertEquals(listOf("a", "c", "d"), vm.names())
    }

    @Test
    fun aViewModelWhoseConstructorTakesAWhileStillGetsItsModel() {
        // answers is assigned only after the sleep, in declaration order, and createModel reads
        // it. The load finds its answer only if the model is created after this subclass's
        // initialisers have run.
        val vm = object : MvvmBaseComposableModel<Item>(null) {
            init { Thread.sleep(100) }   // e.g. parsing its saved params on a busy phone
            val answers = ConcurrentLinkedQueue<Any>(listOf(listOf(Item("a"))))
            override fun createModel(): MvvmBaseModel<*, *> = PagesModel(this, answers)
        }
        waitFor { vm.dataList.map { it.name } == listOf("a") }
    }

    @Test
    fun modelsMadeInOneLoopHaveTheirOwnListKeys() {
        // distinct() leaves 50 only if no two of the fifty keys, made back to back, are equal.
        assertEquals(50, List(50) { Item("x") }.map { it.lazyColumnItemsKey }.distinct().size)
    }
}
