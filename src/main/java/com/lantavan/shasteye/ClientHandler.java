/*
 * An empty public class with no fields, methods or behaviour.
 */
package com.lantavan.shasteye;

public class ClientHandler {}
