package cn.com.elrotor.mobile.base.model;

/**
 * The owner of a request (an older, non-MVVM model).
 */
public class BaseModel {
}
