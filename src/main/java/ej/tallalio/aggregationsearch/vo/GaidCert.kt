package ej.tallalio.aggregationsearch.vo

/** The certificate the device identity SDK needs, as the server hands it out. */
class GaidCert(val originContent: String)
