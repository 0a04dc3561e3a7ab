/*
 * Unchecked exception that carries only a message; BaseCallObserver's error handler tests for it.
 */
package com.alsanex.app.zhixing.base;

/**
 * 错误捕捉
 */
public class ApiExecption extends RuntimeException{

    public ApiExecption(String message) {
        super(message);
    }
}
