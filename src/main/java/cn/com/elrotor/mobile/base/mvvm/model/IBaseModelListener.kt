package cn.com.elrotor.mobile.base.mvvm.model

import cn.com.elrotor.mobile.base.beans.BaseBean

/**
 * Paging models pass exactly one PagingResult to either callback; non-paging models pass none.
 */
interface IBaseModelListener<RESULT_DATA> {
    /**
     * 解析数据后的回调
     * @param model
     * @param data 回传的数据
     * @param pageResult 分页结果，非分页时为空
     */
    fun onLoadFinish(
        model: MvvmBaseModel<*, *>?,
        data: RESULT_DATA?,
        vararg pageResult: PagingResult
    )

    /**
     * 请求出错
     * @param model
     * @param errorBean 错误信息
     * @param pageResult 分页结果，非分页时为空
     */
    fun onLoadFail(
        model: MvvmBaseModel<*, *>?,
        errorBean: BaseBean?,
        vararg pageResult: PagingResult
    )
}
