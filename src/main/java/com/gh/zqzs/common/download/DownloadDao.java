/*
 * Database access for download records: single-row insert, update and delete, plus two list
 * queries, implemented by DownloadDao_Impl.
 */
package com.gh.zqzs.common.download;

import java.util.List;

public interface DownloadDao {

    void insert(DownloadEntity downloadEntity);

    void update(DownloadEntity downloadEntity);

    void delete(DownloadEntity downloadEntity);

    List<DownloadEntity> getAll();

    List<DownloadEntity> getAllActive();

}
