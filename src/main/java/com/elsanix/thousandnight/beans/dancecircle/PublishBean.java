package com.elsanix.thousandnight.beans.dancecircle;

public class PublishBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private FileInfoBean fileInfo;
        private ExecutedFilesBean executedFiles;

        public FileInfoBean getFileInfo() {
            return fileInfo;
        }

        public void setFileInfo(FileInfoBean fileInfo) {
            this.fileInfo = fileInfo;
        }

        public ExecutedFilesBean getExecutedFiles() {
            return executedFiles;
        }

        public void setExecutedFiles(ExecutedFilesBean executedFiles) {
            this.executedFiles = executedFiles;
        }

        public static class FileInfoBean {
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        public static class ExecutedFilesBean {
            private VideoSizeBean videoSize;

            public VideoSizeBean getVideoSize() {
                return videoSize;
            }

            public void setVideoSize(VideoSizeBean videoSize) {
                this.videoSize = videoSize;
            }

            public static class VideoSizeBean {
                private String id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }
    }
}
