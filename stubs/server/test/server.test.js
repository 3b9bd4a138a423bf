// The replacement server over plain HTTP on a free port: sign-in, registration, search, uploads
// and the socket relay between users.
const test = require('node:test');
const assert = require('node:assert');
const { once } = require('node:events');
const { io: connect } = require('socket.io-client');
const { start } = require('../server');

const A = '64a1f0c2e4b0a1b2c3d4e501', B = '64a1f0c2e4b0a1b2c3d4e502', C = '64a1f0c2e4b0a1b2c3d4e503';
let server, base;
const post = (path, body, headers = {}) => fetch(base + path, { method: 'POST', body: JSON.stringify(body),
  headers: { 'Content-Type': 'application/json', ...headers } }).then(r => r.json());
const client = async id => {
  const s = connect(base, { query: { user_id: id }, transports: ['websocket'] });
  await once(s, 'connect');
  return s;
};
const next = (s, event) => once(s, event).then(([d]) => d);

test.before(async () => {
  server = start({ httpPort: 0 });
  await once(server.plain, 'listening');
  base = 'http://127.0.0.1:' + server.plain.address().port;
});
test.after(() => server.close());

test('messenger sign-in knows a device only once it has registered under it', async () => {
  const unknown = await post('/v-1.0.8.5/chat/messanger_signin_api', {}, { DEVICEID: 'new-device' });
  assert.deepStrictEqual([unknown.status, unknown.data], [true, []]);
  const reg = await post('/api/v1/user', { _id: C, username: 'Chen', device_id: 'QP1A' }, { DEVICEID: 'new-device' });
  assert.strictEqual(reg.body.session.authorization.length, 24);
  const known = await post('/v-1.0.8.5/chat/messanger_signin_api', {}, { DEVICEID: 'new-device' });
  assert.strictEqual(known.data[0]._id, C);
  assert.strictEqual(known.data[0].user_name, 'Chen');
});

test('phone sign-in answers status false for an unknown number', async () => {
  assert.strictEqual((await post('/v-1.0.8.5/chat/Signin', { country_code: '+91', phone_no: '9000000002' })).data[0]._id, B);
  assert.strictEqual((await post('/v-1.0.8.5/chat/Signin', { country_code: '+91', phone_no: '1' })).status, false);
});

test('registration without _id is refused', async () => {
  const r = await fetch(base + '/api/v1/user', { method: 'POST', body: '{}', headers: { 'Content-Type': 'application/json' } });
  assert.strictEqual(r.status, 400);
});

test('user search leaves the searcher out and filters by keyword', async () => {
  const all = await post('/v-1.0.8.5/chat/UserFriendList', { keyword: '', sender_id: 'T1001', indexValue: 0 });
  assert.ok(all.totalCount >= 3 && !all.data.some(u => u.t_uid === 'T1001'));
  const dana = await post('/v-1.0.8.5/chat/UserFriendList', { keyword: 'dAn', sender_id: 'T1001', indexValue: 0 });
  assert.deepStrictEqual(dana.data.map(u => u.user_name), ['Dana Silva']);
  assert.deepStrictEqual((await post('/v-1.0.8.5/chat/UserFriendList', { keyword: '', sender_id: 'T1001', indexValue: 1 })).data, []);
});

test('an upload is served back at the URL it answers', async () => {
  const form = new FormData();
  form.append('file', new Blob(['pdf bytes'], { type: 'application/pdf' }), 'doc.pdf');
  const r = await fetch(base + '/api/v1/upload_media?message_id=msg-9&message_type=5', { method: 'POST', body: form }).then(r => r.json());
  assert.strictEqual(r.body.image_name, 'msg-9.pdf');
  const file = await fetch(r.body.url);
  assert.strictEqual(await file.text(), 'pdf bytes');
  assert.strictEqual(file.headers.get('content-type'), 'application/pdf');
});

test('a message reaches its receiver with the sender details, even one that connects later', async () => {
  const a = await client(A);
  a.emit('SINGLE_CHAT_SEND_MESSAGE', { messageId: 'm1', sender: A, receiver: B, message: 'hi', messageType: '1' });
  await new Promise(r => setTimeout(r, 100));
  const b = connect(base, { query: { user_id: B }, transports: ['websocket'] });
  const got = await next(b, 'SINGLE_CHAT_SEND_MESSAGE');
  assert.deepStrictEqual([got.message, got.user._id, got.user.user_name], ['hi', A, 'Asha Rao']);
  b.emit('SINGLE_CHAT_DELIVERED', { messageId: 'm1', sender: A, user: B });
  assert.strictEqual((await next(a, 'SINGLE_CHAT_DELIVERED')).messageId, 'm1');
  b.emit('DELETE_FOR_EVERYONE_CHAT', { receiver: A, message: { sender: B, messageId: 'm1', status: '12' } });
  assert.deepStrictEqual(await next(a, 'MESSAGE_DELETED_ON_CHAT'), { messageId: 'm1' });
  const history = await post('/api/v1/chat_history', {}, { USER_ID: B });
  assert.strictEqual(history.data.find(m => m.messageId === 'm1').messageType, '11');
  a.close(); b.close();
});

test('a group reaches its members, and a group event for an unknown group answers ERROR', async () => {
  const [a, b] = [await client(A), await client(B)];
  const added = next(b, 'ADDED_IN_NEW_GROUP');
  a.emit('CREATE_GROUP', { group: { groupId: 'g1', groupTitle: 'Team' }, members: [{ id: B, checkAdmin: false }] });
  assert.deepStrictEqual((await added).members.map(m => m.id).sort(), [A, B]);
  a.emit('GROUP_CHAT_MESSAGE', { messageId: 'gm1', sender: A, receiver: 'g1', message: 'all', messageType: '1' });
  assert.strictEqual((await next(b, 'GROUP_CHAT_MESSAGE')).message, 'all');
  b.emit('GET_GROUP_MEMBERS', { groupId: 'g1' });
  const members = await next(b, 'GET_GROUP_MEMBERS');
  assert.ok(Array.isArray(members) && members[0].groupId.groupId === 'g1');
  b.emit('GROUP_CHAT_MESSAGE', { messageId: 'gm2', sender: B, receiver: 'nope', message: 'x' });
  assert.strictEqual((await next(b, 'ERROR')).event, 'GROUP_CHAT_MESSAGE');
  a.close(); b.close();
});

test('a socket with an unknown user id is refused', async () => {
  const s = connect(base, { query: { user_id: 'nobody' }, transports: ['websocket'] });
  assert.match((await next(s, 'ERROR')).message, /Unknown user_id/);
  s.close();
});
