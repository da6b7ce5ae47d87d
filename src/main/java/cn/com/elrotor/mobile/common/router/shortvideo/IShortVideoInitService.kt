package cn.com.elrotor.mobile.common.router.shortvideo

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The short-video module's set-up, obtained through the router (/tcvideo/shortvideoinit); the
 * router runs it with init(context) when it is first asked for.
 */
interface IShortVideoInitService : IProvider
