CREATE TABLE IF NOT EXISTS users (id BIGINT AUTO_INCREMENT PRIMARY KEY,
	emailaddr VARCHAR(255) NOT NULL, password VARCHAR(255) NOT NULL, label VARCHAR(255),
	datetimecreated TIMESTAMP, datetimemodified TIMESTAMP, createdby VARCHAR(255),
	modifiedby VARCHAR(255), active INT DEFAULT 0, archive INT DEFAULT 0);
CREATE TABLE IF NOT EXISTS indexes (id BIGINT AUTO_INCREMENT PRIMARY KEY,
	host VARCHAR(255) NOT NULL, path VARCHAR(1024) NOT NULL, indexpath VARCHAR(1024) NOT NULL,
	datetimecreated TIMESTAMP, datetimemodified TIMESTAMP, createdby VARCHAR(255),
	modifiedby VARCHAR(255), active INT DEFAULT 0, archive INT DEFAULT 0);
CREATE TABLE IF NOT EXISTS htmldocuments (id BIGINT AUTO_INCREMENT PRIMARY KEY,
	indexid BIGINT NOT NULL, url VARCHAR(2048) NOT NULL, title VARCHAR(1024),
	body CHARACTER VARYING, summary CHARACTER VARYING);
CREATE TABLE IF NOT EXISTS searches (id BIGINT AUTO_INCREMENT PRIMARY KEY,
	keyword VARCHAR(1024) NOT NULL, indexid BIGINT NOT NULL, datetimecreated TIMESTAMP NOT NULL);
INSERT INTO users (emailaddr, password, label, datetimecreated, datetimemodified, createdby,
	modifiedby, active) SELECT 'admin@localhost', 'admin', 'admin', NOW(), NOW(), 'admin', 'admin', 1
	WHERE NOT EXISTS (SELECT * FROM users);
