/*
 * Gson TypeToken subclass that keeps the Map<String, Any> type for parsing.
 */
package com.solravo.surveyor.activity.measuringtape.position

import com.google.gson.reflect.TypeToken

class AcceptShareMapType : TypeToken<Map<String, Any>>()
