package com.solravo.data.surveyor.designdata.job;

import com.solravo.data.database.DBQueryConstant;

/** Queries of the Job table. */
public class JobConstants extends DBQueryConstant {
}
