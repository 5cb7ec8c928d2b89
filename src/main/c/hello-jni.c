/*
 * hello-jni for the JVM host: AdClass loads this library in its static initialiser. Its four
 * native methods are never called, so none of them is defined here; loading it is all it is for.
 */
int hello_jni_loaded(void) { return 1; }
