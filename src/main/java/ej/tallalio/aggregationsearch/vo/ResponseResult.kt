package ej.tallalio.aggregationsearch.vo

/** The envelope of every answer of the server: code 0 means success. */
class ResponseResult<T>(val code: Int, val msg: String?, val result: T?)
