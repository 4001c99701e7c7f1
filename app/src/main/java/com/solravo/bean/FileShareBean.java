package com.solravo.bean;

/**
 * A shared drawing file, read from the decrypted payload of its share code.
 */
public class FileShareBean {
}
